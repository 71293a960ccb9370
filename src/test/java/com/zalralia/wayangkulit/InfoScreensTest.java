/*
 * Follows the menu's tutorial and about buttons through every screen they lead to, building each
 * screen from the intent the one before it started. The tutorial list must close itself when an
 * entry is picked; entry 0 leads to the tutorial and entry 1 to the figure dashboard, whose eight
 * buttons each open one page. Screens are checked through the text gathered from their whole view
 * tree, and figure pages through the URL their WebView last loaded and the asset behind that URL.
 */
package com.zalralia.wayangkulit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
	/**
	 * Parallel arrays: entry i pairs a button with a name that gives both the page class and its
	 * asset, e.g. Bima gives FalBimaActivity and falbima.html.
	 */
	private static final int[] FIGURE_BUTTONS = { R.id.btn_yudhistira, R.id.btn_bima, R.id.btn_arjuna, R.id.btn_nakula,
			R.id.btn_sadewa, R.id.btn_citraksa, R.id.btn_dursasana, R.id.btn_duryudana };
	private static final String[] FIGURES = { "Yudhistira", "Bima", "Arjuna", "Nakula", "Sadewa", "Citraksa",
			"Dursasana", "Duryudana" };

	private MenuActivity menu;

	@Before
	public void openMenu() throws Exception {
		// Media info must be set before the menu starts, since the menu plays its opening music as
		// soon as it starts.
		Screens.mediaKnown();
		menu = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
	}

	private Activity fromMenu(int button) throws Exception {
		menu.findViewById(button).performClick();
		return Screens.start(Screens.next(menu));
	}

	/** Taps the list entry at position and returns the screen it opens. */
	private static Activity pick(PilihanActivity list, int position) throws Exception {
		ListView listView = list.getListView();
		// A fresh row is built, with no recycled view, so that the click carries a real row; the
		// position also serves as the row id.
		View row = listView.getAdapter().getView(position, null, listView);
		listView.performItemClick(row, position, position);
		assertTrue(list.isFinishing());
		return Screens.start(Screens.next(list));
	}

	/**
	 * Gathers text depth first: a TextView gives its own text, a group joins its children's text
	 * with newlines, and any other view gives an empty string.
	 */
	private static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder all = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
		}
		return all.toString();
	}

	@Test
	public void listRoutesToTutorialAndFalsafat() throws Exception {
		PilihanActivity list = (PilihanActivity) fromMenu(R.id.btntutorial);
		ListView listView = list.getListView();
		assertEquals("Tutorial Bermain", text(listView.getAdapter().getView(0, null, listView).findViewById(R.id.textpilihan)));
		assertTrue(pick(list, 0) instanceof TutorialActivity);
		// The first pick closed the list, so a new list is started for the second entry.
		list = (PilihanActivity) Screens.start(new Intent(list, PilihanActivity.class));
		assertTrue(pick(list, 1) instanceof DashboardDesignActivity);
	}

	@Test
	public void tutorialTellsHowToPlay() throws Exception {
		Activity tutorial = pick((PilihanActivity) fromMenu(R.id.btntutorial), 0);
		String shown = text(tutorial.findViewById(android.R.id.content));
		assertTrue(shown.contains("Tombol A menembak"));
		assertTrue(shown.contains("tiap 3 detik"));
	}

	@Test
	public void dashboardButtonsOpenTheirFigures() throws Exception {
		Activity dashboard = pick((PilihanActivity) fromMenu(R.id.btntutorial), 1);
		for (int i = 0; i < FIGURES.length; i++) {
			dashboard.findViewById(FIGURE_BUTTONS[i]).performClick();
			// Only the started intent is checked here; the page itself is built in the next test.
			assertEquals("com.zalralia.wayangkulit.Fal" + FIGURES[i] + "Activity",
					Screens.next(dashboard).getComponent().getClassName());
		}
	}

	@Test
	public void falsafatPagesShowTheirFigure() throws Exception {
		Activity dashboard = pick((PilihanActivity) fromMenu(R.id.btntutorial), 1);
		for (int i = 0; i < FIGURES.length; i++) {
			dashboard.findViewById(FIGURE_BUTTONS[i]).performClick();
			WebView page = Screens.start(Screens.next(dashboard)).findViewById(R.id.webview);
			String asset = "fal" + FIGURES[i].toLowerCase() + ".html";
			// The WebView must load the figure's page from the app's assets, with a default font
			// size of 15.
			assertEquals("file:///android_asset/" + asset, shadowOf(page).getLastLoadedUrl());
			assertEquals(15, page.getSettings().getDefaultFontSize());
			// The asset must exist and carry the figure's name as its heading.
			try (InputStream in = dashboard.getAssets().open(asset)) {
				assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + FIGURES[i] + "</h1>"));
			}
		}
	}

	@Test
	public void aboutNamesTheApp() throws Exception {
		String shown = text(fromMenu(R.id.btnabout).findViewById(android.R.id.content));
		assertTrue(shown.contains("Wayang Kulit"));
		assertTrue(shown.contains("Pandawa"));
	}
}

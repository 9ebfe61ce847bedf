/*
 * Checks that the package's launch intent resolves to MyTora, and that its two menu buttons start
 * BookNavigationActivity and SearchActivity.
 */
package gartatia.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyToraTest
{
	@Test
	public void launcherStartsMenuWhoseButtonsOpenBooksAndSearch()
	{
		// Resolved from the manifest's launcher entry for the package.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("gartatia.application");
		assertEquals(MyTora.class.getName(), launch.getComponent().getClassName());
		MyTora menu = Robolectric.buildActivity(MyTora.class, launch).setup().get();

		menu.findViewById(R.id.MenuExploreButton).performClick();
		assertEquals(BookNavigationActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes the intent it returns, so this call sees only the one
		// started by the search click.
		menu.findViewById(R.id.MenuSearchButton).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Robolectric tests of two screens opened from home. MoreApps opens a Play Store listing with the
 * slide transition, and its back button finishes it. InfoActivity shows the app name and a version
 * line built from BuildConfig.VERSION_NAME, and back finishes it.
 */
package suave.myfirstabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsInfoTest {

    @Test
    public void moreAppsOpensStoreListingsAndBackCloses() {
        MoreApps more = Screens.fromHome(R.id.btnmoreapps, MoreApps.class);

        more.findViewById(R.id.icon9).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // icon9 opens the listing of suave.tapandlearn.free with ACTION_VIEW.
        assertEquals("https://play.google.com/store/apps/details?id=suave.tapandlearn.free", store.getDataString());
        assertEquals(R.anim.slide_in_right, shadowOf(more).getPendingTransitionEnterAnimationResourceId());

        more.findViewById(R.id.btnBack).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void infoShowsNameAndVersion() {
        InfoActivity info = Screens.fromHome(R.id.btninfo, InfoActivity.class);

        TextView version = info.findViewById(R.id.tvVersion);
        // The name is read as the first child of tvVersion's parent, so the test depends on that
        // layout order.
        TextView name = (TextView) ((ViewGroup) version.getParent()).getChildAt(0);
        assertEquals("My First ABC", name.getText().toString());
        // InfoActivity writes "Version " plus BuildConfig.VERSION_NAME, so this assertion has to
        // follow the version name.
        assertEquals("Version 1.3.7", version.getText().toString());
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.activities.WelcomeActivity;
import md.egov.elrivia.fragments.HomeFragment;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The start: Welcome on a first start, Main with Home once accepted, and Main straight away on the next start. */
@RunWith(PhoneRunner.class)
public class StartTest {
    @Test
    public void firstStartWelcomesThenAcceptOpensHomeAndNextStartGoesToMain() throws Exception {
        Activity first = Start.launch();
        assertTrue(first instanceof WelcomeActivity);
        Activity accepted = Start.accept((WelcomeActivity) first);
        assertTrue(accepted instanceof MainActivity);
        assertEquals(HomeFragment.class.getName(), Start.fragment(accepted));
        assertTrue(Start.launch() instanceof MainActivity);
    }
}

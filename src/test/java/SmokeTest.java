import static org.junit.Assert.assertEquals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void app() { assertEquals("ElriVia", RuntimeEnvironment.getApplication().getString(md.egov.elrivia.R.string.app_name)); }
}

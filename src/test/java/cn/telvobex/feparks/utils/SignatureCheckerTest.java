package cn.telvobex.feparks.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The genuine-build check stays in force: a build not signed with the release key is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignatureCheckerTest {

    @Test
    public void aBuildWithoutTheReleaseSignatureIsRefused() {
        assertFalse(SignatureChecker.isSignatureValid(RuntimeEnvironment.getApplication()));
    }
}

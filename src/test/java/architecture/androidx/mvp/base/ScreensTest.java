/*
 * Robolectric tests that drive the activity and fragment base classes through their lifecycles
 * using minimal subclasses. Each subclass supplies a layout, binds its text view in initView, and
 * returns a lambda presenter that records whatever view it is attached to. The tests check that
 * the presenter receives the screen itself and that, on teardown, the presenter field is cleared
 * and one lifecycle observer is removed. A fragment is also hosted in an activity whose presenter
 * is null, so both base classes are exercised together.
 */
package architecture.androidx.mvp.base;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    public static class ExampleActivity extends AbstractSuperActivity<IPresent<Object>> {
        TextView text;
        Object attached;

        public int contentViewResId() { return R.layout.example; }

        public void initView() { text = findViewById(R.id.text); }

        /**
         * IPresent has a single abstract method, so a lambda can serve as the presenter and record
         * its argument.
         */
        public IPresent<Object> bindPresent() { return view -> attached = view; }
    }

    public static class ExampleFragment extends AbstractSuperFragment<IPresent<Object>> {
        TextView text;
        Object attached;

        public int contentViewResId() { return R.layout.example; }

        public void initView() { text = mRootView.findViewById(R.id.text); }

        public IPresent<Object> bindPresent() { return view -> attached = view; }
    }

    public static class NoPresentActivity extends ExampleActivity {
        public IPresent<Object> bindPresent() { return null; }
    }

    /**
     * Counting observers shows whether the presenter was registered and later removed.
     */
    private static int observers(LifecycleOwner owner) {
        return ((LifecycleRegistry) owner.getLifecycle()).getObserverCount();
    }

    @Test
    public void activityScreen() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        assertSame(activity, activity.attached);
        // Taken after setup, so a drop of exactly one on destroy points to the presenter alone.
        int observing = observers(activity);
        controller.destroy();
        assertNotNull(activity.text);
        assertNull(activity.mPresent);
        assertEquals(observing - 1, observers(activity));
    }

    @Test
    public void fragmentScreenInNoPresentActivity() {
        NoPresentActivity activity = Robolectric.buildActivity(NoPresentActivity.class).setup().get();
        ExampleFragment fragment = new ExampleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's root view is expected to be the text view itself.
        assertSame(fragment.text, fragment.getView());
        assertSame(fragment, fragment.attached);
        int observing = observers(fragment);
        // Detaching tears down the fragment's view, which should release the presenter as destroy
        // does for the activity.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertNull(fragment.mPresent);
        assertEquals(observing - 1, observers(fragment));
    }
}

/*
 * Base activity that sets the layout from contentViewResId, runs initView, then gets a presenter
 * from bindPresent, registers it as a lifecycle observer and attaches itself; onDestroy
 * unregisters it and clears the reference.
 */
package architecture.androidx.mvp.base;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractSuperActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {

    protected P mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentViewResId());
        // Runs after setContentView so subclasses can find views, and before the presenter is
        // bound.
        initView();
        mPresent = bindPresent();
        // A null presenter is tolerated: nothing is observed or attached, only an error is logged.
        if (mPresent != null) {
            getLifecycle().addObserver(mPresent);
            mPresent.attachView(this);
        } else {
            Log.e(getClass().getSimpleName(), "bindPresent() returned null,do not observe the Present.");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresent != null) {
            getLifecycle().removeObserver(mPresent);
            // Clearing the field makes later null checks skip the unregistered presenter.
            mPresent = null;
        }
    }

}

/*
 * Fragment version of the activity base: onCreateView inflates contentViewResId into mRootView,
 * calls initView, then binds, observes and attaches the presenter; onDestroyView removes the
 * observer and clears the reference.
 */
package architecture.androidx.mvp.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class AbstractSuperFragment<P extends IPresent> extends Fragment implements IView<P> {

    protected P mPresent;
    /**
     * Set before initView runs, so subclasses can look up views through it there.
     */
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(contentViewResId(), container, false);
        initView();
        mPresent = bindPresent();
        if (mPresent != null) {
            getLifecycle().addObserver(mPresent);
            mPresent.attachView(this);
        } else {
            Log.e(getClass().getSimpleName(), "bindPresent() returned null,do not observe the Present.");
        }

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresent != null) {
            // Same fragment lifecycle the observer was added to in onCreateView.
            getLifecycle().removeObserver(mPresent);
            mPresent = null;
        }
    }
}

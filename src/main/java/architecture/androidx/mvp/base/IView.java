/*
 * Contract the base classes call in order: layout id, view setup, presenter.
 */
package architecture.androidx.mvp.base;

interface IView<P> {

    int contentViewResId();

    void initView();

    P bindPresent();
}

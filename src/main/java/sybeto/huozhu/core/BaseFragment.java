/*
 * Fragments get the same setup order as BaseActivity: inflate, bind, initPresenter, initView, then
 * loadData, so loadData can rely on what initView prepared. Progress calls reach the host only
 * when it is a BaseActivity; for any other host, or a detached fragment whose getActivity() is
 * null, they do nothing.
 */
package sybeto.huozhu.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the module's fragments: inflates getResId(), binds its views, then runs initView() and
 * loadData(). Progress is shown by the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getResId();

    public abstract void initView();

    protected abstract void loadData();

    protected abstract BasePresenter initPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the container attaches the returned view itself.
        View view = inflater.inflate(getResId(), container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        initView();
        loadData();
        return view;
    }

    public void onProgressStart() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onProgressStart();
        }
    }

    public void onProgressEnd() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onProgressEnd();
        }
    }
}

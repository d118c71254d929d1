/*
 * Base fragment that calls the subclass's lazyInit at most once per view, at the first moment the
 * fragment is both resumed and visible. Visibility comes from setUserVisibleHint once that has
 * been called, otherwise from !isHidden() at resume, and onHiddenChanged updates it for show and
 * hide. Each of these callbacks checks the condition again through judgeLazyInit, and
 * onDestroyView clears every flag, so a recreated view is initialised again. The other lifecycle
 * overrides only call super and printLifeLog.
 */
package com.live.shuoqiudi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class FragmentBase extends Fragment {

    /**
     * Set once lazyInit has run; only onDestroyView clears it.
     */
    private boolean isLoaded = false;
    protected boolean isVisibleToUser = false;
    /**
     * Becomes true at the first onResume and is not cleared by onPause, only by onDestroyView, so
     * a later visibility hint can still trigger lazyInit.
     */
    private boolean isCallResume = false;
    /**
     * Once a hint has arrived, onResume stops deriving visibility from isHidden(), so the hint
     * decides.
     */
    private boolean isCallUserVisibleHint = false;

    private String TAG = getClass().getSimpleName();

    /**
     * Package-private, so subclasses must be in this package. It runs only after onResume has been
     * called, when the view created in onCreateView exists for findViewById.
     */
    abstract void lazyInit();


    @Override
    public void onResume() {
        super.onResume();

        printLifeLog("onResume: ");

        isCallResume = true;
        // For example, a fragment that was added and not hidden gets isVisibleToUser true here and
        // initialises on its first resume.
        if (!isCallUserVisibleHint)
        {
            isVisibleToUser = !isHidden();
        }
        judgeLazyInit();

    }

    private void judgeLazyInit() {
        // All three must hold; a hint of true that arrives before onResume only records
        // visibility, and lazyInit then runs from onResume.
        if (!isLoaded && isVisibleToUser && isCallResume)
        {
            printLifeLog("lazyInit:!!!!!!!");

            lazyInit();
            isLoaded = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        printLifeLog("onHiddenChanged: " + hidden);

        // Showing a resumed fragment that has not loaded yet triggers lazyInit from here.
        isVisibleToUser = !hidden;
        judgeLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        printLifeLog("onDestroyView: ");

        isLoaded = false;
        isVisibleToUser = false;
        isCallUserVisibleHint = false;
        isCallResume = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        printLifeLog("setUserVisibleHint: " + isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        judgeLazyInit();
    }



    /**
     * Returns null before onCreateView and after onDestroyView; the cast to T is unchecked.
     */
    public final <T extends View> T findViewById(int viewId) {
        if (getView() != null) {
            return getView().findViewById(viewId);
        } else {
            return null;
        }
    }

    public void onShowXQ() {

        printLifeLog("onShowXQ: ");
    }

    public void onHiddenXQ() {

        printLifeLog("onHiddenXQ: ");
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        printLifeLog("onAttach: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLifeLog("onCreate: ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        printLifeLog("onViewCreated: ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        printLifeLog("onCreateView: ");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        printLifeLog("onActivityCreated: ");
    }


    @Override
    public void onStart() {
        super.onStart();
        printLifeLog("onStart: ");

    }

    @Override
    public void onPause() {
        super.onPause();
        printLifeLog("onPause: ");

    }

    @Override
    public void onStop() {
        super.onStop();
        printLifeLog("onStop: ");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        printLifeLog("onDetach: ");

    }

    private void printLifeLog(String ev) {
    }
}

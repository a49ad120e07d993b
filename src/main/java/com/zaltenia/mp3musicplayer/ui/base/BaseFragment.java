/*
 * Subclasses override createSubscription, which runs in onViewCreated. The subscription it returns
 * is unsubscribed and dropped in onDestroyView before the superclass tears the view down, so each
 * new view gets its own subscription.
 */
package com.zaltenia.mp3musicplayer.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import rx.Subscription;

/**
 * Keeps what createSubscription returns subscribed while the fragment's view exists, since the
 * handlers touch the views.
 */
public class BaseFragment extends Fragment {

    private Subscription subscription;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscription = createSubscription();
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroyView();
    }

    /**
     * The default returns null, meaning there is nothing to cancel; onDestroyView checks for null
     * before unsubscribing.
     */
    protected Subscription createSubscription() {
        return null;
    }
}

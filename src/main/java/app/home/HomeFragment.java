/*
 * Shows the home screen as a Compose view: onCreateView rejects a null inflater, then hands this
 * fragment and the shared HomeUtils.homeContent lambda to UiHelpers.composeView.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import app.ui.UiHelpers;

public final class HomeFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return UiHelpers.composeView(this, HomeUtils.homeContent);
    }
}

/*
 * Hosts the login screen as Compose content: onCreateView rejects a null inflater and returns
 * whatever ComposeViews.createView builds for this fragment from
 * LoginComposables.loginFragmentLambda.
 */
package app.login;

import androidx.fragment.app.Fragment;

import app.compose.ComposeViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeLoginFragment extends Fragment
{

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        return ComposeViews.createView(this, LoginComposables.loginFragmentLambda);
    }
}

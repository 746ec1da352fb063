/*
 * Hosts the login flow inside a child container. onCreateView inflates a layout, checks that three
 * views are present and keeps only the FragmentContainerView, wrapped in an ObjectHolder binding.
 * onViewCreated starts the lazily created HostViewModel and adds a LoginFragment to the container
 * through the child fragment manager when the container is empty. The binding exists only between
 * onCreateView and onDestroyView, so onViewCreated depends on onCreateView having run first.
 */
package app.login;

import app.login.LoginLazyAction;
import app.holder.ObjectHolder;
import app.viewmodel.HostViewModel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.internal.Intrinsics;

public final class HostFragment extends Fragment
{

    public HostFragment()
    {
        // The view model is built on first access by LoginLazyAction(6, this); SYNCHRONIZED makes
        // concurrent first accesses share one instance.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoginLazyAction(6, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = layoutinflater.inflate(2131623980, viewgroup, false);
        // i follows each lookup, so if one returns null the error message names the id that was
        // missing.
        int i = 2131427469;
        // The Guideline and the TextView are only checked for presence; the container is the only
        // view stored in the binding.
        if ((Guideline) view.findViewById(2131427469) != null)
        {
            i = 2131427758;
            FragmentContainerView container = (FragmentContainerView) view.findViewById(2131427758);
            if (container != null)
            {
                i = 2131427951;
                if ((TextView) view.findViewById(2131427951) != null)
                {
                    // The inflated root itself is the ConstraintLayout returned as this fragment's
                    // view.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ObjectHolder holder = new ObjectHolder();
                    holder.value = container;
                    binding = holder;
                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                    return layout;
                }
            }
        }
        // Reached when any lookup fails; i still holds that view's id, which is turned into its
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so the fragment does not hold the container after its view is gone;
        // onViewCreated's checkNotNull would fail if it ran after this.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        ((HostViewModel) ((Lazy) viewModel).getValue()).start();
        // After a recreation the child fragment manager restores the LoginFragment it already had,
        // so adding unconditionally would stack a second one in the same container.
        FragmentManager manager = getChildFragmentManager();
        ObjectHolder binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // Only add the login screen if the container does not hold a fragment yet.
        if (manager.findFragmentById(((FragmentContainerView) binding1.value).getId()) == null)
        {
            FragmentManager manager1 = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager1, "getChildFragmentManager(...)");
            FragmentTransaction transaction = manager1.beginTransaction();
            ObjectHolder binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            // LoginFragment is added by class with null arguments, so the fragment manager
            // instantiates it.
            transaction.add(((FragmentContainerView) binding2.value).getId(), LoginFragment.class, null);
            transaction.commit();
        }
    }

    /**
     * Holds the kotlin Lazy typed as Object; each use casts it back to Lazy before getValue().
     */
    public final Object viewModel;
    /**
     * value is the FragmentContainerView; non-null only while the view exists.
     */
    public ObjectHolder binding;
}

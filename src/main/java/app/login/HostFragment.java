package app.login;

import app.guide.LazyAction;
import app.holder.ObjectHolder;
import app.viewmodel.HostViewModel;

import M1.O_2;
import M1.w_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts LoginFragment in a child container. Only the container is kept in the binding.
 */
public final class HostFragment extends w_2
{

    public HostFragment()
    {
        viewModel = O4.a_2.c(O4.i_2.SYNCHRONIZED, new LazyAction(6, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = layoutinflater.inflate(2131623980, viewgroup, false);
        int i = 2131427469;
        // The guideline and text view must exist in the layout, but they are not kept.
        if ((Guideline) androidx.leanback.app.i_2.k(view, 2131427469) != null)
        {
            i = 2131427758;
            FragmentContainerView container = (FragmentContainerView) androidx.leanback.app.i_2.k(view, 2131427758);
            if (container != null)
            {
                i = 2131427951;
                if ((TextView) androidx.leanback.app.i_2.k(view, 2131427951) != null)
                {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ObjectHolder holder = new ObjectHolder();
                    holder.value = container;
                    binding = holder;
                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                    return layout;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final void B()
    {
        O = true;
        // Drops the binding with the view; onViewCreated needs it non-null again.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        ((HostViewModel) ((O4.h) viewModel).getValue()).start();
        O_2 manager = i();
        ObjectHolder binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // Only add the login screen if the container does not hold a fragment yet.
        if (manager.C(((FragmentContainerView) binding1.value).getId()) == null)
        {
            O_2 manager1 = i();
            Intrinsics.checkNotNullExpressionValue(manager1, "getChildFragmentManager(...)");
            M1.a_2 transaction = new M1.a_2(manager1);
            ObjectHolder binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            // LoginFragment is added by class, so the manager creates the instance.
            transaction.k(((FragmentContainerView) binding2.value).getId(), LoginFragment.class);
            transaction.e();
        }
    }

    public final Object viewModel;
    public ObjectHolder binding;
}

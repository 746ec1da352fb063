package app.navigation;

import D.P_2;

import K3.F_2;

import O4.A;

import V.s_2;

import f5.j_2;

/**
 * Button label built from labelRes. The value resolved from labelRes is drawn uppercased by
 * NavigationComponents.drawLabel.
 */
public final class ButtonLabelContent implements e5.f_2 {
    public final int labelRes;

    public ButtonLabelContent(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        P_2 rowScope = (P_2) obj;
        s_2 composer = (s_2) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        j_2.e(rowScope, "$this$Button");
        // The second argument is false only when (flags & 17) == 16; e.g. 16 gives false, 17 and 0
        // give true.
        if (composer.R(iIntValue & 1, (iIntValue & 17) != 16)) {
            NavigationComponents.drawLabel(F_2.o0(labelRes, composer), composer, 0);
        } else {
            composer.U();
        }
        return A.a;
    }
}

/*
 * Callback that renderContent stores on its scope so the same content can be rendered again.
 * Either kind calls renderContent with the stored owner and content and V.b_2.D(7) as flags, so
 * both take one path.
 */
package popup;

import O4.A;

import V.s_2;

public final class ContentLambda implements e5.e_2 {
    public final ContentHost $owner;
    public final e5.a_2 $content;

    public ContentLambda(ContentHost contentHost, e5.a_2 supplier, int changed, int kind) {
        this.kind = kind;
        this.$owner = contentHost;
        this.$content = supplier;
    }

    @Override
    public final Object g(Object composerObject, Object flags) {
        int selector = this.kind;
        s_2 sessionUtils = (s_2) composerObject;
        ((Number) flags).intValue();
        switch (selector) {
            case 0:
                this.$owner.renderContent(this.$content, sessionUtils, V.b_2.D(7));
                break;
            default:
                this.$owner.renderContent(this.$content, sessionUtils, V.b_2.D(7));
                break;
        }
        return A.a;
    }

    /**
     * 0 when renderContent found no effect to draw, 1 when it reached the end.
     */
    public final int kind;
}

/*
 * Plain holder of two mutable boolean flags, loading and showEmpty, each false until assigned.
 */
package app.catalog;

public final class SearchUiFlags {
    public boolean loading;
    public boolean showEmpty;
}

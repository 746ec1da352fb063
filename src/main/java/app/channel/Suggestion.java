/*
 * Read-only view shared by suggestions: id, title, type, number and poster URL.
 */
package app.channel;

import api.ApiClient;

public interface Suggestion {
    long getId();

    Integer getNumber();

    String getNumberText();

    String getPosterUrl(ApiClient apiClient);

    String getTitle();

    String getType();
}

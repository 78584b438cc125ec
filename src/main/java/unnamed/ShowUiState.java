/*
 * Immutable UI state for a podcast show screen: the show, its episode list, a loading flag and an
 * optional error, with value equality over all four fields.
 */
package unnamed;

public final class ShowUiState {
    public final PodcastDomain podcast;

    public final java.util.List episodes;

    public final boolean loading;

    public final String error;

    public ShowUiState(PodcastDomain podcast, java.util.List episodes, boolean loading, String error) {
        // getClass() throws NullPointerException for a null list, so episodes is required, while
        // podcast and error may be null.
        episodes.getClass();
        this.podcast = podcast;
        this.episodes = episodes;
        this.loading = loading;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowUiState)) {
            return false;
        }
        ShowUiState showUiState = (ShowUiState) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Equality.equal(this.podcast, showUiState.podcast)) {
            return false;
        }
        if (!Equality.equal(this.episodes, showUiState.episodes)) {
            return false;
        }
        if (this.loading != showUiState.loading) {
            return false;
        }
        return Equality.equal(this.error, showUiState.error);
    }

    public final int hashCode() {
        PodcastDomain podcastDomain = this.podcast;
        int hashCode = (podcastDomain != null ? podcastDomain.hashCode() : 0) * 31;
        // Folds the fields in declaration order with multiplier 31, and a null podcast or error
        // counts as 0.
        int hashCode2 = StringsFormat.combine((this.episodes.hashCode() + hashCode) * 31, 31, this.loading);
        String error = this.error;
        return hashCode2 + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        return "ShowUiState(podcast=" + this.podcast + ", episodes=" + this.episodes + ", loading=" + this.loading + ", error=" + this.error + ")";
    }
}

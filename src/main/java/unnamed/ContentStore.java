package unnamed;

import com.selradex.isg.response.ContentResponse;

/**
 * Keeps the home content that the splash screen loaded, for the screens after it.
 */
public final class ContentStore {

    private static ContentResponse content;

    private ContentStore() {
    }

    public static void setContent(ContentResponse response) {
        content = response;
    }

    public static ContentResponse getContent() {
        return content;
    }
}

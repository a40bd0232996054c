// Stand-in for zendesk.support.request.RequestActivity (the Zendesk SDK is not served): only the
// configuration builder the app calls; its tags go with the request list it opens.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import zendesk.configurations.Configuration;

public class RequestActivity {
    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }

    public static class RequestConfiguration implements Configuration {
        public final List<String> tags;

        RequestConfiguration(List<String> tags) {
            this.tags = tags;
        }

        public static class Builder {
            private final List<String> tags = new ArrayList<>();

            public Builder withTags(String... tags) {
                this.tags.addAll(Arrays.asList(tags));
                return this;
            }

            public Configuration config() {
                return new RequestConfiguration(new ArrayList<>(tags));
            }
        }
    }
}

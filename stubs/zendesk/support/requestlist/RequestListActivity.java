// Stand-in for zendesk.support.requestlist.RequestListActivity (the Zendesk SDK is not served):
// a screen with the user's support requests, of which there are none without the Zendesk service.
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import zendesk.configurations.Configuration;

public class RequestListActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView empty = new TextView(this);
        empty.setText("No requests");
        setContentView(empty);
    }

    public static class Builder {
        public void show(Context context, Configuration... configurations) {
            context.startActivity(new Intent(context, RequestListActivity.class));
        }
    }
}

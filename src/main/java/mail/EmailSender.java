package mail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands a mail (recipients, subject, body) to the mail app through a mailto: intent. */
public class EmailSender {
    private final Context context;
    private final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    private final java.util.ArrayList<String> recipients = new java.util.ArrayList<>();

    public EmailSender(Context context) {
        this.context = context;
    }

    public void addRecipient(String address) {
        recipients.add(address);
    }

    public void setSubject(String subject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }

    public void setBody(String body) {
        intent.putExtra(Intent.EXTRA_TEXT, body);
    }

    /** Starts the mail app; throws ActivityNotFoundException when there is none. */
    public void send() {
        intent.putExtra(Intent.EXTRA_EMAIL, recipients.toArray(new String[0]));
        context.startActivity(intent);
    }
}

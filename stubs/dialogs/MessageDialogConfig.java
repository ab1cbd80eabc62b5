// Stand-in for Play services' Wearable client API implementation (misnamed dialogs.MessageDialogConfig), held by the wear client.
package dialogs;

public final class MessageDialogConfig {
}

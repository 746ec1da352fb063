package app.image

import android.content.Context
import android.net.Uri
import app.uri.UriUtils

/** An image provider URI that the launcher may open: the URI signed with the install's key. */
fun getSharedImageUri(context: Context, uri: Uri): Uri = UriUtils.resolve(context, uri)

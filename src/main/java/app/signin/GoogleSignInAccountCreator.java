/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel. It first gets the end position
 * from q, then loops over field headers and switches on the field id to read each value into a
 * local. Ids it does not know go to p. Finally it passes end to i and calls the constructor. Any
 * field missing from the parcel keeps its default of null or zero.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value bounds the loop below as the position where this object's data stops.
        int end = SafeParcelReader.q(parcel);
        int version = 0;
        String email = null;
        String id = null;
        String tokenId = null;
        String display = null;
        Uri uri = null;
        String name = null;
        String auth = null;
        ArrayList scopes = null;
        String server = null;
        String refresh = null;
        long exp = 0;
        // each field header carries its field id in the low 16 bits
        while (parcel.dataPosition() < end) {
            // The char cast in the switch keeps only the low 16 bits as the id, but every reader
            // is handed the whole header p.
            int p = parcel.readInt();
            switch ((char) p) {
                case 1:
                    version = SafeParcelReader.l(p, parcel);
                    break;
                case 2:
                    email = SafeParcelReader.d(p, parcel);
                    break;
                case 3:
                    id = SafeParcelReader.d(p, parcel);
                    break;
                case 4:
                    tokenId = SafeParcelReader.d(p, parcel);
                    break;
                case 5:
                    display = SafeParcelReader.d(p, parcel);
                    break;
                case 6:
                    uri = SafeParcelReader.c(parcel, p, Uri.CREATOR);
                    break;
                case 7:
                    name = SafeParcelReader.d(p, parcel);
                    break;
                // The char literals '\b', '\t', '\n' and '\f' are ids 8, 9, 10 and 12, while id 11
                // is written as a number.
                case '\b':
                    exp = SafeParcelReader.m(p, parcel);
                    break;
                case '\t':
                    auth = SafeParcelReader.d(p, parcel);
                    break;
                case '\n':
                    scopes = SafeParcelReader.h(parcel, p, Scope.CREATOR);
                    break;
                case 11:
                    server = SafeParcelReader.d(p, parcel);
                    break;
                case '\f':
                    refresh = SafeParcelReader.d(p, parcel);
                    break;
                default:
                    // Headers with ids outside 1 to 12 are passed to p instead of being stored in
                    // any field.
                    SafeParcelReader.p(p, parcel);
                    break;
            }
        }
        // Runs once the loop has reached end, before the account is built.
        SafeParcelReader.i(end, parcel);
        // The arguments follow field-id order from 1 to 12, with exp (id 8) coming between name
        // and auth.
        return new GoogleSignInAccount(version, email, id, tokenId, display, uri, name, exp, auth, scopes, server, refresh);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // A typed array of the requested length, with null entries.
        return new GoogleSignInAccount[i];
    }
}

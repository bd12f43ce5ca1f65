/*
 * Immutable outcome of a share call: a success flag that may be null, plus an optional error code
 * and message. Equality, hashing and the text form all cover the three fields in that order.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;

import unnamed.Strings;

public final class ShareResult {
    public final Boolean success;
    public final String errorCode;
    public final String errorMessage;

    public ShareResult(Boolean success, String errorCode, String errorMessage) {
        super();
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ShareResult)) return false;
        if (!Intrinsics.areEqual(success, ((ShareResult) object).success)) return false;
        if (!Intrinsics.areEqual(errorCode, ((ShareResult) object).errorCode)) return false;
        if (!Intrinsics.areEqual(errorMessage, ((ShareResult) object).errorMessage)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        int codeHash;
        Boolean successValue = success;
        int messageHash = 0;
        if (successValue == null) {
            result = 0;
        } else {
            result = successValue.hashCode();
        }
        // A null flag starts the fold from 0. With success TRUE (Boolean hash 1231) and both
        // strings null, the result is 1231 * 31 * 31 = 1182991.
        result *= 31;
        String string = errorCode;
        if (string == null) {
            codeHash = 0;
        } else {
            codeHash = string.hashCode();
        }
        result = (result + codeHash) * 31;
        string = errorMessage;
        // A null errorMessage returns early, which is equivalent to adding 0.
        if (string == null) return result;

        messageHash = string.hashCode();
        return result + messageHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShareResult(success=");
        stringBuilder.append(success);
        stringBuilder.append(", errorCode=");
        stringBuilder.append(errorCode);
        stringBuilder.append(", errorMessage=");
        // The last field and the closing parenthesis go to Strings.appendAndBuild, whose return
        // value is the finished text.
        return Strings.appendAndBuild(stringBuilder, errorMessage, ")");
    }
}

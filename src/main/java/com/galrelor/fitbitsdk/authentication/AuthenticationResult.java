/*
 * Describes one sign-in outcome as a status plus the fields that status uses, and carries it
 * across the activity boundary as a Parcelable. AuthorizationActivity makes one through the static
 * factories and puts it in its result Intent, and AuthenticationManager.onActivityResult reads it
 * back. Each factory fixes which fields are set: only error has a message, only
 * missing_required_scopes has scopes, and only successful has a token. The other fields get null
 * or an empty set.
 */
package com.galrelor.fitbitsdk.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrelor.fitbitsdk.service.models.auth.OAuthAccessToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * How one sign-in ended. A successful result carries the token as the field accessToken.
 */
public class AuthenticationResult implements Parcelable {

    /**
     * dismissed is what AuthenticationManager reports when the screen closes without a result.
     * error covers both load failures and a failed token exchange.
     */
    public enum Status {
        successful,
        dismissed,
        error,
        missing_required_scopes
    }

    private final Status status;
    private final String errorMessage;
    private final Set<Scope> missingScopes;
    private final OAuthAccessToken accessToken;

    private AuthenticationResult(Status status, String errorMessage, Set<Scope> missingScopes,
                                 OAuthAccessToken accessToken) {
        this.status = status;
        this.errorMessage = errorMessage;
        this.missingScopes = missingScopes;
        this.accessToken = accessToken;
    }

    static AuthenticationResult success(OAuthAccessToken accessToken) {
        // missingScopes is never null, because every factory except missingRequiredScopes passes
        // an empty set. This lets writeToParcel loop over it without a check.
        return new AuthenticationResult(Status.successful, null, Collections.<Scope>emptySet(), accessToken);
    }

    static AuthenticationResult dismissed() {
        return new AuthenticationResult(Status.dismissed, null, Collections.<Scope>emptySet(), null);
    }

    static AuthenticationResult error(String errorMessage) {
        return new AuthenticationResult(Status.error, errorMessage, Collections.<Scope>emptySet(), null);
    }

    static AuthenticationResult missingRequiredScopes(Set<Scope> missingScopes) {
        return new AuthenticationResult(Status.missing_required_scopes, null, missingScopes, null);
    }

    public Status getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Set<Scope> getMissingScopes() {
        return missingScopes;
    }

    public boolean isSuccessful() {
        return status == Status.successful;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in this order: status, message, scope names, token.
        // createFromParcel must read them in the same order.
        dest.writeString(status.name());
        dest.writeString(errorMessage);
        List<String> scopeNames = new ArrayList<>();
        for (Scope scope : missingScopes) {
            // Scopes travel as enum names. Reading rebuilds them with Scope.valueOf, which throws
            // IllegalArgumentException for a name that is not a constant.
            scopeNames.add(scope.name());
        }
        dest.writeStringList(scopeNames);
        // writeParcelable records a null token as null, so non-successful results come back with a
        // null token.
        dest.writeParcelable(accessToken, flags);
    }

    public static final Creator<AuthenticationResult> CREATOR = new Creator<AuthenticationResult>() {
        @Override
        public AuthenticationResult createFromParcel(Parcel in) {
            // status is always set when written, so valueOf receives a name. errorMessage may come
            // back null.
            Status status = Status.valueOf(in.readString());
            String errorMessage = in.readString();
            List<String> scopeNames = new ArrayList<>();
            in.readStringList(scopeNames);
            // The LinkedHashSet restores the missing scopes in the order they were written.
            Set<Scope> missingScopes = new LinkedHashSet<>();
            for (String name : scopeNames) {
                missingScopes.add(Scope.valueOf(name));
            }
            @SuppressWarnings("deprecation")
            OAuthAccessToken accessToken = in.readParcelable(OAuthAccessToken.class.getClassLoader());
            return new AuthenticationResult(status, errorMessage, missingScopes, accessToken);
        }

        @Override
        public AuthenticationResult[] newArray(int size) {
            return new AuthenticationResult[size];
        }
    };
}

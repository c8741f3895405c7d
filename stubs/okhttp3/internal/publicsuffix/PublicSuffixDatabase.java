// Stand-in for OkHttp's PublicSuffixDatabase: the wildcard label matched in suffix rules.
package okhttp3.internal.publicsuffix;

public final class PublicSuffixDatabase {
    public static final byte[] WILDCARD_LABEL = {'*'};
}

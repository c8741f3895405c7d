// Stand-in for the AIDL stub's default-implementation marker, read when a transaction is not handled.
package aidl;

public final class TransactionCodes {
    public static int value;
}

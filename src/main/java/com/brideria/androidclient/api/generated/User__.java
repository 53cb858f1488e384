package com.brideria.androidclient.api.generated;

/**
 * Named by the other generated classes; none of its members is read.
 */
public class User__ {
}

// Stand-in for a type of the Adivery ad SDK: a type only.
package com.adivery.sdk;

public class B0 {
}

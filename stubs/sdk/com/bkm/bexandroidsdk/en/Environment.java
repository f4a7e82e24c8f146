// Stand-in for the BKM Express wallet SDK (com.bkm.bexandroidsdk, not served): its environments.
package com.bkm.bexandroidsdk.en;

public enum Environment {
    PROD
}

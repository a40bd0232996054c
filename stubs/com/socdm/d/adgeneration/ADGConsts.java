// Stand-in for com.socdm.d.adgeneration.ADGConsts (the socdm Ad Generation SDK is not served): the
// error codes its callers name.
package com.socdm.d.adgeneration;

public class ADGConsts {
    public enum ADGErrorCode { EXCEED_LIMIT, NEED_CONNECTION, NO_AD }
}

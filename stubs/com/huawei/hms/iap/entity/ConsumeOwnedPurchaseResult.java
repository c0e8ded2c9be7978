// Stand-in for the HMS IAP SDK's ConsumeOwnedPurchaseResult: marks a successful consumption.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}

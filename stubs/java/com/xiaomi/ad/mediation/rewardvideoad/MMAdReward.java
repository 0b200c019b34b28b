// Stand-in for the Xiaomi MiMo mediation ad SDK's granted reward (see mimonew.MiMoNewSdk).
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}

package res;

import com.xiaomi.ad.mimo_mediation.demo.R;

/**
 * Raw resource ids that the game code plays.
 */
public class Raw {

    public static final int backgroundMusic = R.raw.bgm;
}

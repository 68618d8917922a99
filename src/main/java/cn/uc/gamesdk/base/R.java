package cn.uc.gamesdk.base;

/**
 * 资源文件
 */
public final class R {
    private R() {
    }

}

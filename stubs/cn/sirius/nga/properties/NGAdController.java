// Stands in for the Aliyun NGA ad SDK's handle on a loaded ad.
package cn.sirius.nga.properties;

public interface NGAdController {
    void destroyAd();
}

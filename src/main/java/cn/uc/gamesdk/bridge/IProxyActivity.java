package cn.uc.gamesdk.bridge;

/**
 * 插件Activity：接收宿主Activity经ProxyBridge转来的同一组调用
 * 
 */
public interface IProxyActivity extends IProxyBridge {
}

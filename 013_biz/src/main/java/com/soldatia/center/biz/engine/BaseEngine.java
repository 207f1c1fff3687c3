package com.soldatia.center.biz.engine;

/**
 * A step of an order flow: takes what it works on and gives it back.
 */
public interface BaseEngine<T> {

    T process(T t);
}

/*
 * Marker superclass that gives every entity bean Java serialization.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;

/**
 * Common superclass of the entity beans. Only makes them Serializable (so they can travel in a
 * Bundle); subclasses define their own fields and toString().
 */
public class BaseVo implements Serializable {
    /**
     * Fixed at 1, so the serialized form does not depend on a computed id.
     */
    private static final long serialVersionUID = 1L;
}

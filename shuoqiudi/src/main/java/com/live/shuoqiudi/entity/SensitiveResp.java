/*
 * Holds a response with a list of strings plus code and message fields.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class SensitiveResp extends BaseVo
{

    public List<String> data;
    public String       code;
    public String       msg;
}

/*
 * Review body with text, a list of image strings and an int score that defaults to 0.
 */
package com.bralavan.warehouse.bean.updatebean.body;

import java.io.Serializable;
import java.util.List;

public class PublishEvaluRequestBoxy implements Serializable {

    public String content;
    public List<String> image;
    public int score;
}

/*
 * Callback interface that receives a question identifier and its information text, both as
 * strings.
 */
package com.interfaces;

public interface JsaQuestionInfoClickListener {

    void jsaquestionClickListener(String strQuestionID, String strQuestionInfo);


}

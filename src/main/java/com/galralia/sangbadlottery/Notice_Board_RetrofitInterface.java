/*
 * Declares the single GET endpoint whose response Retrofit maps to a list of CommonModels.
 */
package com.galralia.sangbadlottery;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Notice_Board_RetrofitInterface {

    @GET("/sangbadlottery/notice_board_new.php")
    Call<List<CommonModels>> getAllNoticeModels();
}

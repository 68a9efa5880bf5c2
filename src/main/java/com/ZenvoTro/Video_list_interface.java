/*
 * Callback that receives a list of video search results together with a response string.
 */
package com.ZenvoTro;

import com.DataModelPack.Video_DataModel;

import java.util.ArrayList;

public interface Video_list_interface {
	public void place_list(ArrayList<Video_DataModel> place_lists,
			String respone);
}

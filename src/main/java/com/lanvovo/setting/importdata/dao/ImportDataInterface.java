/*
 * Declares the import operation, which returns a count for given connection details.
 */
package com.lanvovo.setting.importdata.dao;

import com.lanvovo.setting.importdata.dto.ImportDataDTO;

public interface ImportDataInterface
{
	public int connectToDB(ImportDataDTO dtoObj);
}

package validation;

import app.api.response.ApiResponse;

import app.model3.BankInfo;

/**
 * Looks up the bank of an IBAN at the backend.
 */
public interface IbanValidator {

    ApiResponse<BankInfo> getIbanInfo(String iban);
}

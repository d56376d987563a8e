/*
 * Serializable Lombok data holder pairing a loan period count with a float amount.
 */
package com.platform.modules.app.entity.loan;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@ApiModel
@Data
public class LoanCal implements Serializable {
    private static final long serialVersionUID = 1L;
    private int    period;
    private float  amount;
}
